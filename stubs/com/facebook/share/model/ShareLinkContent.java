// Stand-in for the Facebook SDK's link content; the app names only its class.
package com.facebook.share.model;

/**
 * Empty, unlike the SDK's class, which has a Builder.
 */
public class ShareLinkContent {
}

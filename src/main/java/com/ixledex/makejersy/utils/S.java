/*
 * Static shortcuts for info-level logging, long Toasts and long Snackbars with an action label.
 */
package com.ixledex.makejersy.utils;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

public class S {
   public static void L(String tag, String message){
      Log.i(tag, message);
   }
   /**
    * Uses the fixed tag "jersey" when the caller gives none.
    */
   public static void L(String message){
      Log.i("jersey", message);
   }
    
   public static void T(Context applicationContext, String message){
      Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
   }
   
   /**
    * The action's click listener has an empty body, so tapping the action runs no code from here.
    */
   public static void S(View rootView, String message, String actionMessage){
      Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
              .setAction(actionMessage, new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {

                 }
              })
              .show();
   }
}

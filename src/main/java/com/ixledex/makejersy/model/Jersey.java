/*
 * Holds one jersey's team, player name, number, text colour and image, set once by the constructor
 * and read through getters.
 */
package com.ixledex.makejersy.model;

import java.io.Serializable;

/**
 * What MainActivity hands to ResultActivity under the "Jersey" extra, so it is Serializable like
 * Team.
 */
public class Jersey implements Serializable {
    private String teamName;
    private String playerName;
    private String playerNo;
    /**
     * A colour name; the tests use "white", "golden" and "black".
     */
    private String textColor;
    /**
     * A drawable resource id, such as R.drawable.egypt.
     */
    private int jereyImage;

    public Jersey(String teamName, String playerName, String playerNo, String textColor, int jereyImage) {
        this.teamName = teamName;
        this.playerName = playerName;
        this.playerNo = playerNo;
        this.textColor = textColor;
        this.jereyImage = jereyImage;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerNo() {
        return playerNo;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getJereyImage() {
        return jereyImage;
    }
}

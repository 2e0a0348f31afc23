/*
 * Holds a team name and an int jersey value, both settable after construction; Serializable lets
 * instances go through Java serialization.
 */
package com.ixledex.makejersy.model;

import java.io.Serializable;

public class Team implements Serializable {
    private String teamName;
    private int teamJersey;

    public Team(String teamName, int teamJersey) {
        this.teamName = teamName;
        this.teamJersey = teamJersey;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTeamJersey() {
        return teamJersey;
    }

    public void setTeamJersey(int teamJersey) {
        this.teamJersey = teamJersey;
    }
}

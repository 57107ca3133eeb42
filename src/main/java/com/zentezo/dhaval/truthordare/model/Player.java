package com.zentezo.dhaval.truthordare.model;

import java.io.Serializable;

/**
 * One player of a game: the name entered on the players screen and the points scored so far.
 * Serializable because the player list travels between the screens in Intent extras.
 */
public class Player implements Serializable {
    private String name;
    private int score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}

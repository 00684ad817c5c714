/*
 * Holds one row's three strings: the constructor stores them, and the getters only return them.
 * Nothing in this class changes them after construction.
 */
package com.soldatro.muhammadalmuqitoffline;

/**
 * One list entry: its title, then the two lines shown below it.
 */
public class Movie {
    private String title, genre, year;

    public Movie(String title, String genre, String year) {
        this.title = title;
        this.genre = genre;
        this.year = year;
    }

    public String getTitle() {
        return title;
    }

    public String getGenre() {
        return genre;
    }

    public String getYear() {
        return year;
    }
}

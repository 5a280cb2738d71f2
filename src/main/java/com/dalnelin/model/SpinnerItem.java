package com.dalnelin.model;

/**
 * An id with its display name, as the settings' lists hold them; toString gives the name so that
 * adapters show it.
 */
public class SpinnerItem {
    private int Id;
    private String Name;

    public SpinnerItem(int id, String name) {
        Id = id;
        Name = name;
    }

    public int getId() { return Id; }

    @Override
    public String toString() { return Name; }
}

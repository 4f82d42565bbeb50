/*
 * A phone contact with a number, name, type and id, all starting as empty strings, plus a flag
 * telling whether it was found in the phonebook.
 */
package com.dorvovex.internetbox.model;

import lombok.Data;

@Data
public class SimpleContact {
    public String number = "";
    public String name   =  "";
    public String type   =  "";
    public String id     =  "";
    /**
     * Boxed so it can stay null, as after the two-argument constructor; isFoundInPhonebook reads
     * null as false.
     */
    public Boolean foundInPhonebook;

    public SimpleContact(String number, String name){
        this.number = number;
        this.name = name;
    }

    public SimpleContact(String id, String number, String name, String type, boolean foundInPhonebook) {
        update(id, number, name, type, foundInPhonebook);
    }

    public void update(String id, String number, String name, String type, boolean foundInPhonebook) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.type = type;
        this.foundInPhonebook = foundInPhonebook;
    }

    public boolean isFoundInPhonebook() {
        return foundInPhonebook != null && foundInPhonebook;
    }

    public void copy(SimpleContact c) {
        // Takes every field of c through its getters, so a null flag becomes false.
        update(c.getId(), c.getNumber(), c.getName(), c.getType(), c.isFoundInPhonebook());
    }
}

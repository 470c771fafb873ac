/*
 * Pairs a profession name with its int count. The public fields carry no annotations, so Gson
 * fills them by their names, and a missing count reads as 0.
 */
package com.brimelio.english.Model;

public class OccpuationsListItems {

    public int count;
    public String profession;

    public int getCount() {
        return this.count;
    }

    public String getProfession() {
        return this.profession;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

}

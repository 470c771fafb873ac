// Stand-in for Vungle's placement under its minified name (com.vungle.warren.model.j_2).
package com.vungle.warren.model;

public class j_2 extends Placement {
    public j_2(String identifier, boolean headerBidding) {
        super(identifier, headerBidding);
    }
}

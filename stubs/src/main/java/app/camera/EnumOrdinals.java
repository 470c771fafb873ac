// Stand-in for the ordinal helper of int-coded enums under the tree's name
// (app.camera.EnumOrdinals): values are coded from 1, so value 2 is ordinal 1.
package app.camera;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new IllegalArgumentException("No enum value 0");
        }
        return value - 1;
    }
}

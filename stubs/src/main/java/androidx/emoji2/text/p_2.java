// Stand-in: a minified library singleton name that com.bumptech.glide.e creates; nothing runs it.
package androidx.emoji2.text;

public class p_2 {
    public p_2(int kind) {
    }
}

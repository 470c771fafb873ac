// Stand-in: a Glide default-request-options name (renamed) that com.bumptech.glide.h_2 creates; nothing runs it.
package options;

import com.bumptech.glide.b_2;

public class DefaultOptions extends b_2 {
}

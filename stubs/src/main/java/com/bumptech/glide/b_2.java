// Stand-in: the minified Glide default-request-options name that com.bumptech.glide.h_2 holds; nothing runs it.
package com.bumptech.glide;

public class b_2 {
}

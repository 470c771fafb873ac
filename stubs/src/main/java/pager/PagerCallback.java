// Stand-in: a pager click callback name that gallery.ImagePagerAdapter keeps; nothing runs it.
package pager;

public interface PagerCallback {
}

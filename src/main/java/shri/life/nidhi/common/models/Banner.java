package shri.life.nidhi.common.models;

/** A banner of the home pager (ImagePagerAdapter keeps a list of them; its pages are fixed drawables). */
public class Banner {
}

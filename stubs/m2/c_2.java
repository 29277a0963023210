package m2;

/** Stand-in for the ad listener. */
public abstract class c_2 {
    /** An ad was loaded. */
    public abstract void d();
}

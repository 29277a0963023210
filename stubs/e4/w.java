package e4;

/** Stand-in for the rate dialog's options. */
public final class w {
}

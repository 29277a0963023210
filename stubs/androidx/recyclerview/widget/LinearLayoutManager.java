package androidx.recyclerview.widget;

/** Stand-in for the support library's vertical list layout: RecyclerView lays its rows out vertically. */
public class LinearLayoutManager {
}

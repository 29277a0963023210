package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Stand-in for the support library's list view: a vertical view group holding one row per adapter position. */
public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    /** Makes, binds and adds a row for each position of the adapter. */
    public void setAdapter(d_2 adapter) {
        // Builds every row at once and ignores the layout manager, whereas the library creates
        // rows lazily during layout and only for visible positions.
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            y_2 holder = adapter.c(this);
            adapter.b(holder, position);
            addView(holder.itemView);
        }
    }

    /** The list adapter. */
    public abstract static class d_2 {
        public abstract y_2 c(ViewGroup parent);

        public abstract void b(y_2 holder, int position);

        public abstract int a();
    }

    /** A row holder. */
    public abstract static class y_2 {
        public final View itemView;

        public y_2(View itemView) {
            this.itemView = itemView;
        }
    }
}

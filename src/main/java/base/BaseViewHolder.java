package base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Common row holder of the app's lists. Adapters hand each row its item with {@link #bind} and
 * forward the RecyclerView attach/detach/recycle events to the hooks below, which do nothing
 * unless a holder overrides them.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** The context of the row's view. */
    public Context getContext() {
        return itemView.getContext();
    }

    public void bind(Object item, int position) {}

    public void bind(int position) {}

    public void onAttach() {}

    public void onDetach() {}

    public void onDetached() {}

    public void onReleased() {}

    public void onViewAttached() {}

    public void onViewDetached() {}

    public void onRecycle() {}

    public void onRecycled() {}

    public void onViewRecycled() {}

    public void release() {}

    public void reset() {}

    public void recycle() {}

    public void clear() {}
}

package viewholder;

import android.view.View;

import adapter.ItemAdapter;

import butterknife.ButterKnife;

import eu.davidea.viewholders.FlexibleViewHolder;

/** View holder of an {@link ItemAdapter} item; binds its annotated views. */
public abstract class BaseViewHolder extends FlexibleViewHolder {

    public BaseViewHolder(View view, ItemAdapter<?> adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
        ButterKnife.bind(this, view);
    }
}

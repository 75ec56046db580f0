package search;

import eu.davidea.flexibleadapter.items.IFilterable;

/** An item that the adapter's filter keeps when it matches the filter text. */
public interface SearchableItem extends IFilterable<String> {

    boolean isSearchable();

    boolean matches(String filter);

    @Override
    default boolean filter(String constraint) {
        return isSearchable() && matches(constraint);
    }
}

package app.handlers;

import android.net.Uri;

import java.util.Calendar;

import enums.DateRangeOption;
import types.ListMode;
import relay.Relay;
import relay.ValueRelay;
import viewmodel.BaseViewModel;

/**
 * The export screen's chosen date range and order, with the start and end of a custom range.
 */
public class ExportViewModel extends BaseViewModel {

    public ValueRelay<Boolean> loading = new ValueRelay<>();
    public Relay<DateRangeOption> dateRange = Relay.create();
    public Relay<ListMode> order = Relay.create();
    public Relay<Calendar> startDate = Relay.create();
    public Relay<Calendar> endDate = Relay.create();
    public ValueRelay<Uri> openUri = new ValueRelay<>();
    public ValueRelay<Integer> errorMessage = new ValueRelay<>();

    /**
     * Thrown by DiaryListMapper when the list to export is empty.
     */
    public static class EmptyListException extends Exception {
    }

}

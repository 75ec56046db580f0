package app.handlers;

import android.net.Uri;

import java.util.Calendar;

import enums.DateRangeOption;
import types.ListMode;
import relay.Relay;
import relay.ValueRelay;
import viewmodel.BaseViewModel;

/**
 * The diaries relay carries DateRangeOption values, and the tags relay carries ListMode values.
 */
public class ExportViewModel extends BaseViewModel {

    public ValueRelay<Boolean> loading = new ValueRelay<>();
    public Relay<DateRangeOption> diaries = Relay.create();
    public Relay<ListMode> tags = Relay.create();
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

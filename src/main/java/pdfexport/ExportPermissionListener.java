/*
 * Dexter listener that runs the PDF builder's export when every requested permission is granted.
 * Otherwise it sends an error to the builder's callback.
 */
package pdfexport;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Starts the PDF export once Dexter reports the storage permissions granted.
 */
public final class ExportPermissionListener implements MultiplePermissionsListener {
    public final PdfConverter.Builder builder;

    public ExportPermissionListener(PdfConverter.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A single denied permission is enough to skip the export and report the error instead.
        if (report.areAllPermissionsGranted()) {
            builder.export();
        } else {
            builder.reportError("Storage permission denied");
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // No rationale is shown, and the permission request continues at once.
        token.continuePermissionRequest();
    }
}

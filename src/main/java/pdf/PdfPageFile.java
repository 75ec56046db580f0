/*
 * Holds the File for a PDF page in a public field; of the constructor arguments, only the file is
 * stored.
 */
package pdf;

import android.graphics.pdf.PdfDocument;
import android.text.TextUtils;

import java.io.File;

public class PdfPageFile {
    public File file;

    public PdfPageFile(PdfDocument pdfDocument, File file, int width, int height) {
        this.file = file;
        if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
            file.getAbsolutePath();
        }
    }
}

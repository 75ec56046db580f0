package errors;

/**
 * Why an export could not be written.
 */
public class UploadError extends Exception {
    public UploadError(String message) {
        super(message);
    }
}

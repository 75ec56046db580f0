/*
 * A Callable that first deletes each listed file that exists. It then writes the given title and
 * contents into the diary and returns that same diary object as its result.
 */
package app.callbacks;

import ads.AppUtils;
import app.diary.model.Diary;
import app.diary.model.TextContent;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

public final class FileCleanupTask implements Callable {
  public final List paths;

  public final Diary note;

  public final TextContent titleSource;

  public final List contents;

  public FileCleanupTask(
      List paths,
      Diary note,
      TextContent titleSource,
      List contents) {
    this.paths = paths;
    this.note = note;
    this.titleSource = titleSource;
    this.contents = contents;
  }

  @Override
  public final Object call() {
    List paths = this.paths;
    Diary note = this.note;
    TextContent titleSource = this.titleSource;
    List contents = this.contents;
    // Deletion only runs when AppUtils.isListNotEmpty accepts the list; the diary is updated in
    // either case.
    if (AppUtils.isListNotEmpty(paths)) {
      for (String path : (List<String>) paths) {
        // A failure on one path is printed and the loop moves on, so one bad path stops neither
        // the remaining deletions nor the diary update. The boolean result of delete() is not
        // checked.
        try {
          File file = new File(path);
          if (file.exists()) {
            file.delete();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    note.setTitle(titleSource);
    note.setContents(contents);
    // The raw title comes from the same TextContent as the title, so the two stay in step.
    note.setRawTitle(titleSource.getText());
    return note;
  }
}

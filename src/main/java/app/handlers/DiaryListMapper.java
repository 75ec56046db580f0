/*
 * Acts as an RxJava mapping step that turns a loaded diary list into a Single that runs the
 * export, using the Context captured at construction for both stages.
 */
package app.handlers;

import android.content.Context;

import java.util.List;

import app.diary.support.ExportCallable;
import app.diary.support.ExportFunction;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class DiaryListMapper implements Function {
   public final Context context;

   public DiaryListMapper(Context context) {
      this.context = context;
   }

   @Override
   public final Object apply(Object object) throws ExportViewModel.EmptyListException {
      Context context = this.context;
      List list = (List)object;
      // An empty list throws EmptyListException rather than returning a Single, so the stream ends
      // in an error instead of exporting nothing.
      if (list.isEmpty()) {
         throw new ExportViewModel.EmptyListException();
      } else {
         // ExportCallable runs lazily when the Single is subscribed, and its result is then mapped
         // through ExportFunction under the name "diaries".
         return Single.fromCallable(new ExportCallable(list, context, 0)).map(new ExportFunction(context, "diaries"));
      }
   }
}

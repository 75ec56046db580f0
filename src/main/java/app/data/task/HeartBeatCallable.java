/*
 * Either loads all tags through the repository's tag DAO (mode 0) or returns
 * DefaultHeartBeatInfo.b for the captured instance. The constructor's argument type decides which.
 */
package app.data.task;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable
{
    public final int mode;
    public final Object o;

    public HeartBeatCallable(DefaultHeartBeatInfo o) {
        // Mode 1 is served by the default branch of call().
        this.mode = 1;
        this.o = o;
    }

    public HeartBeatCallable(DiaryRepository repository) {
        this.mode = 0;
        this.o = repository;
    }

    @Override
    public final Object call()
    {
        switch (this.mode) {
            case 0: {
                DiaryRepository repository = (DiaryRepository)this.o;
                return repository.database.tagsManagerDao().getAll();
            }
            default: {
                DefaultHeartBeatInfo o = (DefaultHeartBeatInfo)this.o;
                return DefaultHeartBeatInfo.b(o);
            }
        }
    }
}

package app.screen;

import viewmodel.BaseViewModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Screen configuration. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
public @interface BindScreen {

    /** Layout resource of the screen. */
    int layout() default 0;

    /** {@link BaseViewModel} associated with Screen. */
    Class<? extends BaseViewModel> viewModel() default BaseViewModel.class;

    /** Whether back presses are enabled. */
    boolean enableBackPressed() default false;
}

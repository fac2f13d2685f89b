/*
 * Names a BasePresenter subclass; runtime retention and @Inherited let reflection find it on
 * subclasses too.
 */
package app.mvp;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;


@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiresPresenter {
    Class<? extends BasePresenter> value();
}

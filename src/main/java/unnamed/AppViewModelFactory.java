/*
 * Creates view model components by reflection, supplying an Application to classes that extend
 * ApplicationViewModel. The application comes from the constructor, or from the creation extras
 * under applicationKey when the constructor value is null. create3 works only with an application
 * supplied to the constructor. Classes outside ApplicationViewModel are built through
 * LibraryKioskUtils.newInstanceOf without an application.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AppViewModelFactory extends ViewModelFactoryBase {
    public static AppViewModelFactory instance;
    public static final CreationKey applicationKey = new CreationKey(7);
    public final Application application;

    public AppViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final Component create2(Class cls, AttributeMap extras) {
        // An application supplied to the constructor wins, so the extras are not read at all in
        // that case.
        if (this.application != null) {
            return create3(cls);
        }
        Application application = (Application) extras.values.get(applicationKey);
        if (application != null) {
            return createWithApplication(cls, application);
        } else if (ApplicationViewModel.class.isAssignableFrom(cls)) {
            AudioEvent.raise("CreationExtras must have an application by `APPLICATION_KEY`");
            return null;
        }
        return LibraryKioskUtils.newInstanceOf(cls);
    }

    @Override
    public final Component create3(Class cls) {
        Application application = this.application;
        if (application != null) {
            return createWithApplication(cls, application);
        }
        Dispatcher2.throwUnsupportedOperation("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    public final Component createWithApplication(Class cls, Application application) {
        if (ApplicationViewModel.class.isAssignableFrom(cls)) {
            Component component;
            try {
                // Requires a public constructor that takes exactly one Application. Each
                // reflective failure is rethrown through throwWithCause, with the class named in
                // the message.
                component = (Component) cls.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                UnsupportedOperations.throwWithCause("Cannot create an instance of ", cls, e);
                return null;
            } catch (IllegalAccessException e2) {
                UnsupportedOperations.throwWithCause("Cannot create an instance of ", cls, e2);
                return null;
            } catch (InstantiationException e3) {
                UnsupportedOperations.throwWithCause("Cannot create an instance of ", cls, e3);
                return null;
            } catch (InvocationTargetException e4) {
                UnsupportedOperations.throwWithCause("Cannot create an instance of ", cls, e4);
                return null;
            }
            return component;
        }
        return LibraryKioskUtils.newInstanceOf(cls);
    }
}

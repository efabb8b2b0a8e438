package androidx.databinding;

import android.util.Log;

/**
 * The app's binder mapper: the merged mapper over the exam-practice module's mapper, which in turn
 * lists the mappers of the modules it depends on. The module mapper is loaded by name, so the app
 * runs (with no binding layouts) when that module is not built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Loaded by name so the app still runs when the exam module is not built.
     */
    private static final String EXAM_MAPPER = "com.selvono.kaoyanzhijia.examination.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            // A missing class is only logged and leaves the merged mapper empty. Any other
            // reflection failure means the class exists but cannot be built, so startup stops.
            addMapper((DataBinderMapper) Class.forName(EXAM_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            Log.w("DataBinderMapperImpl", "no " + EXAM_MAPPER);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + EXAM_MAPPER, e);
        }
    }
}

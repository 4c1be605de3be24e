package androidx.databinding;

/**
 * The application's merged binder mapper, which DataBindingUtil loads by this name; it joins the
 * app's own mapper (and, through it, the mappers that mapper depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can construct it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.lm.leapacc.DataBinderMapperImpl());
    }
}

package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for each app. This app's layouts
 * use only static binding adapters, so it declares no members.
 */
public interface DataBindingComponent {
}

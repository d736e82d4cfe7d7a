package androidx.databinding;

/**
 * The component interface that the data binding compiler generates for the app. No binding adapter
 * of the app's layouts is an instance method, so it declares no getter.
 */
public interface DataBindingComponent {
}

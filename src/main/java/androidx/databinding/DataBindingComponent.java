/*
 * Stands for the glue the Android Gradle plugin generates for data binding; this build (Maven +
 * aapt) has no such plugin, so it is written here.
 */
package androidx.databinding;

/**
 * The component passed to the bindings; the app declares no binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}

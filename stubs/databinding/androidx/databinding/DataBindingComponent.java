/*
 * Stand-in for the AndroidX DataBinding runtime (androidx.databinding:databinding-runtime), which
 * no registry here serves (see README). The per-app component of binding adapters; the program
 * declares none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

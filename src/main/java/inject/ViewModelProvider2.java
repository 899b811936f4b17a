package inject;

/**
 * Supplies one object of the dependency graph; the generated *Factory classes implement it and
 * ViewModelFactory looks view models up by class in a map of them.
 */
public interface ViewModelProvider2 {
    Object get();
}

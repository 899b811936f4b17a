package inject;

/**
 * Marks a members injector: the *Injector and *MembersInjector classes implement it and fill the
 * fields of one screen through their static inject methods.
 */
public interface ActivityInjector {
}

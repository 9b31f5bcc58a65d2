package unnamed;

import calrarel.CalraRel;

/** An error of the messenger: its code, sub-code, and whether it is one for the user. */
public final class CodedException extends Exception {
    final int code;
    final int subCode;
    final boolean forUser;

    CodedException(int code, int subCode) {
        this(code, subCode, false);
    }

    CodedException(int code, int subCode, boolean forUser) {
        super("error " + code + "." + subCode);
        this.code = code;
        this.subCode = subCode;
        this.forUser = forUser;
    }

    /** Prints the error; no screen of the fragment shows errors. */
    static void report(CodedException e) {
        CalraRel.out.println((e.forUser ? "" : "(log) ") + e.getMessage());
    }
}

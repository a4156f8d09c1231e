package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Passes each input and the held Maybe to RxRoom.access$4100, then returns that same Maybe.
 */
public final /* synthetic */ class e implements Function {
    private final /* synthetic */ Maybe a;

    public /* synthetic */ e(Maybe maybe) {
        this.a = maybe;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        RxRoom.access$4100(this.a, obj);
        return this.a;
    }
}

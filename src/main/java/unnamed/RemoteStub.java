package unnamed;

// The same thing as BaseBinderStub under the name WorkAccountStub uses.
public abstract class RemoteStub extends BaseBinderStub {

    protected RemoteStub(String descriptor) {
        super(descriptor);
    }
}

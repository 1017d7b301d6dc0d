/*
 * Backs the abstract text buffer's edit hooks with one StringBuilder. Each overridden hook passes
 * its arguments straight to that builder. asAppendable and asCharSequence return the same
 * instance, so edits made through one view show up in the other.
 */
package com.tencent.oma.file.pattern;

/**
 * Buffer implementation that wraps a {@code StringBuilder}.
 */
public final class StringBuilderBuffer extends AbstractTextBuffer {
	/**
	 * Holds all of the buffer's text. Only the constructors assign it, so every hook and both
	 * views work on the same builder.
	 */
	private StringBuilder builder = null;

	public StringBuilderBuffer() {
		super();
		this.builder = new StringBuilder();
	}

	private StringBuilderBuffer(final int capacity) {
		super();
		this.builder = new StringBuilder(capacity);
	}

	/**
	 * A null text gives an empty builder instead of being passed to the StringBuilder(String)
	 * constructor.
	 */
	private StringBuilderBuffer(final String text) {
		super();
		if (text == null) {
			this.builder = new StringBuilder();
		} else {
			this.builder = new StringBuilder(text);
		}
	}

	@Override
	protected final Appendable asAppendable() {
		return this.builder;
	}

	@Override
	protected final void insertChar(final int offset, final char ch) {
		this.builder.insert(offset, ch);
	}

	@Override
	protected final void deleteRange(final int start, final int end)
			throws IndexOutOfBoundsException {
		this.builder.delete(start, end);
	}


	@Override
	protected final void replaceRange(final int start, final int end,
			final String stuff) throws IndexOutOfBoundsException {
		this.builder.replace(start, end, stuff);
	}

	@Override
	public final void getChars(final int sourceEnd, final char[] destination)
			throws IndexOutOfBoundsException {
		// Copies indexes 0 up to sourceEnd (exclusive) into destination from its index 0, so
		// destination must have room for at least sourceEnd chars.
		this.builder.getChars(0, sourceEnd, destination, 0);
	}

    @Override
    protected final synchronized void insertChars(final int offset, final char[] chars, final int start, final int end) {
        // end is exclusive, so the count passed is end - start. For example, start 2 and end 5
        // insert chars[2..4], which is three characters.
        this.builder.insert(offset, chars, start, end - start);
    }

    private StringBuilderBuffer removeCharAt(final int index) throws StringIndexOutOfBoundsException {
        // Returns this buffer so that calls can be chained.
        this.builder.deleteCharAt(index);
        return this;
    }

	private void ensureCapacity(final int minimumCapacity) {
		this.builder.ensureCapacity(minimumCapacity);
	}

	private void setCharAt(final int index, final char ch) throws StringIndexOutOfBoundsException {
		this.builder.setCharAt(index, ch);
	}

	private void setLength(final int newLength) throws IndexOutOfBoundsException {
		this.builder.setLength(newLength);
	}

	private int capacity() {
		return this.builder.capacity();
	}

	private void reverse() {
		this.builder.reverse();
	}

	private void trimToSize() {
		this.builder.trimToSize();
	}

	@Override
	protected final CharSequence asCharSequence() {
		return this.builder;
	}

	@Override
	protected final CharSequence newEmptyCharSequence() {
		// Returns a new, separate builder rather than this buffer's, so the result starts empty
		// and later edits here don't change it.
		return new StringBuilder();
	}
}

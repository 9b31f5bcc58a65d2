package unnamed;

/**
 * Width and height in pixels.
 */
public interface Dimensioned {
	/** Получить ширину */
	public int getWidth();
	/** Получить высоту */
	public int getHeight();
}

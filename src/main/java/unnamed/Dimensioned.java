package unnamed;

/**
 * Width and height in pixels.
 */
public interface Dimensioned {
	/** Получить ширину */
	public int getWidth2();
	/** Получить высоту */
	public int getHeight();
}

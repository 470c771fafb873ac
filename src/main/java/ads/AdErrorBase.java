package ads;

/** The base class for ads-errors that defines error categories and descriptions. */
public abstract class AdErrorBase implements AdError {

  /** Creates an error with a given error enum, description, and arguments. */
  public AdErrorBase(Enum<?> errorCategory, String description, Object... errorArguments) {
    // The arguments array is stored as given, not copied. getErrorArguments hands back that same
    // array.
    _errorCategory = errorCategory;
    _description = description;
    _errorArguments = errorArguments;
  }

  /** Returns the domain where the error was generated. */
  public abstract String getDomain();

  /** Returns the error code. */
  public int getCode() {
    // Always -1 unless a subclass overrides it.
    return -1;
  }

  /** Returns an error description. */
  public String getDescription() {
    return _description;
  }

  /** Returns the error arguments. */
  public Object[] getErrorArguments() {
    return _errorArguments;
  }

  /** Returns the error category. */
  public Enum<?> getErrorCategory() {
    return _errorCategory;
  }

  /**
   * The category is set only by the constructor. Description and arguments stay public and can
   * change afterwards.
   */
  private Enum<?> _errorCategory;
  public String _description;
  public Object[] _errorArguments;
}

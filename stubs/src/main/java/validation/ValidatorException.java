// Stand-in for the video transcoder's validator verdict under the tree's renamed name
// (validation.ValidatorException): the input can be used as it is, with no transcoding.
package validation;

public class ValidatorException extends RuntimeException {
    public ValidatorException(String message) {
        super(message);
    }
}

// Stand-in for Play Core's task listener (see review.ReviewManagerFactory).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}

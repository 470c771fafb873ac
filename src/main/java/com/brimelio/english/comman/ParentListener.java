/*
 * A callback interface of three methods, each taking a single boolean flag.
 */
package com.brimelio.english.comman;

public interface ParentListener {
         public  void allplanBtn(boolean b);
        public void myPlanBtn(boolean b);
        public void connectionPlanBtn(boolean b);


}

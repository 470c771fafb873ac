/*
 * A plain holder for a user's age, uname, career and education. Career resolves from this package
 * and Education from the profile subpackage. The fields carry no serialized-name annotations, so a
 * mapper matches them by field name.
 */
package com.brimelio.english.Model;

import com.brimelio.english.Model.profile.Education;

public class UserDetailsResponse2 {


private String age;

private Career career;

private Education education;

private String uname;

public String getAge() {
return age;
}

public void setAge(String age) {
this.age = age;
}

public Career getCareer() {
return career;
}

public void setCareer(Career career) {
this.career = career;
}

public Education getEducation() {
return education;
}

public void setEducation(Education education) {
this.education = education;
}

public String getUname() {
return uname;
}

public void setUname(String uname) {
this.uname = uname;
}

}

// Stand-in for Tracklytics' TrackerAspect: the around advice of @TrackEvent methods (called by the woven sites).
package com.orhanobut.tracklytics;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class TrackerAspect {

    private static final TrackerAspect INSTANCE = new TrackerAspect();

    public static TrackerAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Runs the method, then tracks its @TrackEvent with the class's fixed attribute, the annotated
     * arguments and, for a method marked @Attribute, its result. Returns the method's result.
     */
    public Object weaveJoinPointTrackEvent(ProceedingJoinPoint joinPoint) throws Throwable {
        Object result = joinPoint.proceed();

        Tracker tracker = Tracker.instance;
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        TrackEvent event = method == null ? null : method.getAnnotation(TrackEvent.class);
        if (tracker == null || event == null) {
            return result;
        }

        Map<String, Object> values = new HashMap<>();
        FixedAttribute fixed = method.getDeclaringClass().getAnnotation(FixedAttribute.class);
        if (fixed != null) {
            values.put(fixed.key(), fixed.value());
        }

        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < parameterAnnotations.length && i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Attribute) {
                    values.put(((Attribute) annotation).value(), args[i]);
                } else if (annotation instanceof TrackableAttribute && args[i] instanceof Trackable) {
                    values.putAll(((Trackable) args[i]).getTrackableAttributes());
                }
            }
        }

        Attribute returned = method.getAnnotation(Attribute.class);
        if (returned != null) {
            values.put(returned.value(), result);
        }

        tracker.track(event, values);
        return result;
    }
}
